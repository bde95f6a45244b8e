// Stand-in for EasyFloat's OnPermissionResult (com.lzf.easyfloat.interfaces).
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
