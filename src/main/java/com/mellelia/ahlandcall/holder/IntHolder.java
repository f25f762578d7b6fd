/*
 * Mutable box whose public int field callers read and overwrite directly.
 */
package com.mellelia.ahlandcall.holder;

public class IntHolder {
    public int value;

    public IntHolder(int value){
        this.value = value;
    }
}
