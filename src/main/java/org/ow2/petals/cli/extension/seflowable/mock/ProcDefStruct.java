/*
 * Composite map key made of a process definition key and version, both strings, with value-based
 * equality and hashing so that a newly built instance finds entries stored under an equal one.
 * Either field may be null, and two nulls in the same field count as equal.
 */
package org.ow2.petals.cli.extension.seflowable.mock;

public class ProcDefStruct {

    private final String procDefKey;

    private final String procDefVer;

    public ProcDefStruct(String procDefKey, String procDefVer) {
        this.procDefKey = procDefKey;
        this.procDefVer = procDefVer;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so with both fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.procDefKey == null) ? 0 : this.procDefKey.hashCode());
        result = prime * result + ((this.procDefVer == null) ? 0 : this.procDefVer.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so an instance of a subclass never equals a ProcDefStruct.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ProcDefStruct other = (ProcDefStruct) obj;
        if (this.procDefKey == null) {
            if (other.procDefKey != null) {
                return false;
            }
        } else if (!this.procDefKey.equals(other.procDefKey)) {
            return false;
        }
        // Compared the same way as the key; both fields must match for equality.
        if (this.procDefVer == null) {
            if (other.procDefVer != null) {
                return false;
            }
        } else if (!this.procDefVer.equals(other.procDefVer)) {
            return false;
        }
        return true;
    }

}
