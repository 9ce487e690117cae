/*
 * Downloads a file from any absolute URL, streaming the body instead of buffering it in memory.
 */
package com.prilazo.alto.service.data.remote.protocol

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RetrofitProtocol {

    /**
     * The caller must consume and close the returned body.
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>
}
