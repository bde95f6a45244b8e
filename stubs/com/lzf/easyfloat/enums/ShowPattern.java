// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat.enums); every float here is system-wide.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
