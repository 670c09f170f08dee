package com.callenia.baselibrary.utils;

/**
 * Answer of a paged data request: the data with its message, message code, start row and total
 * size, or a failure with its message and error type.
 */
public interface RequestDataBack {
    void onSuccess(Object object, String msg, String msgCode, int startRow, Integer totalSize, Object any, int flag);

    void onFail(String msg, int errorType, Object obj, int flag);
}
