/*
 * Downloads a URL through RetrofitProtocol into a given File, either in one step or as a flow of
 * progress updates. Both paths start by wrapping protocol.downloadFile in call, which yields an
 * Either, and a Left is passed through unchanged. defaultDownloadFile copies the whole body and
 * returns the File, or a Failure from handleException. downloadFile hands the body stream to
 * download, which emits percentage Progress values and then a Result on the IO dispatcher; the
 * input stream stays open until that flow completes.
 */
package com.prilazo.alto.service.data.remote.source.download

import com.prilazo.alto.service.data.common.util.call
import com.prilazo.alto.service.data.common.util.handleException
import com.prilazo.alto.service.data.remote.protocol.RetrofitProtocol
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.entities.download.DownloadResultEntity

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion


/**
 * Holds only the protocol, so each call makes its own request and opens its own output stream.
 */
class ImplDownloadRemoteSource(private val protocol: RetrofitProtocol) : DownloadRemoteSource  {

    override suspend fun defaultDownloadFile(
        file: File,
        url: String,
    ): Either<Failure, File> {
        // Wrapping the request in call gives both branches either a response body or a Failure.
        return call { protocol.downloadFile(url = url) }.let { result ->
            when (result) {
                is Either.Right -> try {
                    // The body is closed once copied; an exception while writing becomes a Left.
                    result.success.use { copyInputStreamToFile(it.byteStream(), file) }
                    Either.Right(file)
                } catch (exception: Exception) {
                    // Any exception from opening or writing the file becomes a Left typed for
                    // File.
                    handleException<File>(throwable = exception)
                }
                is Either.Left -> result
            }
        }
    }

    // Only the output stream is closed here; the input stream is left to the caller.
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        // FileOutputStream truncates an existing file, so a repeated download overwrites it
        // instead of appending.
        FileOutputStream(file).use { output ->
            inputStream.copyTo(output)
        }
    }

    override suspend fun downloadFile(
        file: File,
        url: String
    ): Flow<Either<Failure, DownloadResultEntity>> =
        call { protocol.downloadFile(url) }.let { either ->
            if (either is Either.Right) {
                // Nothing is read until the returned flow is collected, and the response stream
                // stays open until then.
                download(
                    file = file,
                    contentLength = either.success.contentLength(),
                    inputStream = either.success.byteStream()
                ).map { Either.Right(it) }
            } else {
                // A failed request becomes a one-element flow carrying the same Left, so
                // collectors handle errors and progress in one place.
                flow {
                    emit(either as Either<Failure, DownloadResultEntity>)
                }
            }
        }

    private fun download(
        file: File,
        contentLength: Long,
        bufferSize: Int = 8 * 1024,
        inputStream: InputStream
    ): Flow<DownloadResultEntity> {
        return flow<DownloadResultEntity> {
            // The initial 0 lets a collector show progress before any byte arrives.
            emit(DownloadResultEntity.Progress(0))
            file.outputStream().use { output ->
                val buffer = ByteArray(bufferSize)
                // read returns -1 at the end of the stream, which ends the loop.
                var bytes = inputStream.read(buffer)
                var progressBytes = 0L
                while (bytes >= 0) {
                    output.write(buffer, 0, bytes)
                    bytes = inputStream.read(buffer)
                    // Progress counts the size of each newly read chunk.
                    progressBytes += bytes
                    // For example, 4096 bytes of a 16384-byte body give (100 * 4096) / 16384 = 25.
                    // Without a known length no percentage is emitted.
                    if (contentLength > 0) emit(DownloadResultEntity.Progress(progress = (((100 * progressBytes) / contentLength).toInt())))
                }
                // 99 is emitted after the loop whatever the last computed percentage was, and the
                // Result follows it.
                emit(DownloadResultEntity.Progress(progress = 99))
                emit(DownloadResultEntity.Result(file = file))
            }
        }.onCompletion { inputStream.close() }
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
    }
}
