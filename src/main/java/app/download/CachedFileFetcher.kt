/*
 * Answers download requests from a local cache without fetching anything: each URL is mapped to a
 * cache file through the path provider, then the cache lookup decides the result. A miss reports
 * that target file as false; a hit reports the cached file as true. downloadAll runs every lookup
 * concurrently on the IO dispatcher and returns results in request order.
 */
package app.download

import android.net.Uri
import app.cache.CacheFileManager
import app.cache.CacheHit
import app.cache.CacheMiss
import app.cache.CacheProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.io.File

class CachedFileFetcher(
    private val pathProvider: CacheProvider,
    private val cacheNamer: CacheNamer,
    private val cache: FileCache
) : Downloader {

    override suspend fun download(request: Request): Any {
        val source = Uri.parse(request.url)
        // The target path is worked out before the lookup, so a miss still reports where the file
        // would live.
        val target = (pathProvider as CacheFileManager).getCacheFileForUri(source)

        return when (val cacheAttempt = cache.get(CacheRequest(target, request.url))) {
            is CacheMiss -> {
                DownloadResult(
                    request.id,
                    target,
                    false
                )
            }
            is CacheHit -> {
                // A hit returns the file held by the cache, not the computed target.
                DownloadResult(
                    request.id,
                    cacheAttempt.value as File,
                    true
                )
            }
        }
    }

    override suspend fun downloadAll(requests: Array<Request>): List<Any> = withContext(Dispatchers.IO) {
        val asyncDownloads = requests.map {
            async {
                download(it)
            }
        }
        asyncDownloads.awaitAll()
    }
}
