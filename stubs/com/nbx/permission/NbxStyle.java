// Working replacement for the permission helper.
package com.nbx.permission;

public enum NbxStyle {
    SingleDialogDesc
}
