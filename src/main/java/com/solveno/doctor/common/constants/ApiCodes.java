/*
 * Constants only; the private constructor prevents instances.
 */
package com.solveno.doctor.common.constants;

import com.solveno.doctor.common.data.http.retrofit.ApiRetrofit;

/**
 * The codes the server answers with, and the app's fixed addresses.
 */
public final class ApiCodes {

    /** The code of a successful answer; the names are the ones the callers use. */
    public static final Integer SUCCESS = 1;
    /**
     * Aliases of SUCCESS; all three hold the same Integer object.
     */
    public static final Integer SUCCESS_CODE = SUCCESS;
    public static final Integer SuccessCode = SUCCESS;
    public static final Integer successCode = SUCCESS;

    /**
     * Built once when the class is initialized, from ApiRetrofit.getBaseUrl() at that moment; a
     * later change to the base URL is not picked up.
     */
    public static final String USER_AGREEMENT_URL = ApiRetrofit.getBaseUrl() + "phone/agreement.html";

    private ApiCodes() {
    }
}
