package com.elderix.elderix.staticView;

/**
 * Request and result codes: each constant's ordinal is the code. Ordinal 0 is Activity.RESULT_CANCELED,
 * which a cancelled screen returns, so it is held by RESULT_CANCELED and no real result has it.
 */
public enum ResultConstant {
    /**
     * Add new constants only at the end. Inserting or reordering shifts every later ordinal, and
     * so every code. RESULT_CANCELED must stay first.
     */
    RESULT_CANCELED,
    RESULT_COMPANY_ADDRESS,
    RESULT_COMPANY_ALIAS,
    RESULT_COUNT,
    RESULT_CURRENT_CITY,
    RESULT_CURRENT_COMPANY,
    RESULT_CURRENT_POSITION,
    RESULT_FINISH_ACTIVITY,
    RESULT_INDUSTRY,
    RESULT_INTRODUCTION,
    RESULT_NAME,
    RESULT_NATIVE_CITY,
    RESULT_POSITION,
    RESULT_PROFESSION,
    RESULT_REFRESH_DATA,
    RESULT_SALARY,
    RESULT_SCHOOL_NAME,
    RESULT_SEARCH_COMPANY,
    RESULT_SELECT_ALBUM,
    RESULT_SEND_BITMAP_DATA,
    RESULT_SIGNATURE,
    RESULT_TAKE_PHOTO
}
