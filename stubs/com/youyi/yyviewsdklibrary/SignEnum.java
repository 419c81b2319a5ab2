/* STAND-IN for the maker's view library: the signatures its check knows. */
package com.youyi.yyviewsdklibrary;

public enum SignEnum {
    telvalix
}
