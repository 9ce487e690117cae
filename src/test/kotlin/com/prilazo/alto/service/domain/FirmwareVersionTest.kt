/*
 * Checks FetchFirmwareInfoUseCase.validateVersion, which takes the current version and then the
 * remote one as "major-minor" strings and is true only when the remote one is newer. The
 * repository fake throws if it is called, so these checks also show validateVersion never uses the
 * repository.
 */
package com.prilazo.alto.service.domain

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.entities.fota.FirmwareData
import com.prilazo.alto.service.domain.entities.fota.FirmwareEntity
import com.prilazo.alto.service.domain.entities.fota.FirmwareParameters
import com.prilazo.alto.service.domain.repository.FirmwareRepository
import com.prilazo.alto.service.domain.usecase.fota.FetchFirmwareInfoUseCase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FirmwareVersionTest {
    private val useCase = FetchFirmwareInfoUseCase(object : FirmwareRepository {
        override suspend fun loadFirmwareData(): Either<Failure, FirmwareData> = error("not called")
        override suspend fun fetchFirmwareInfo(params: FirmwareParameters): Either<Failure, FirmwareEntity> = error("not called")
    })

    @Test
    fun onlyANewerRemoteVersionPasses() {
        // The parts compare as numbers: "3-9" to "3-10" passes although "10" sorts before "9" as
        // text, and a higher major passes whatever the minor, as "3-99" to "4-0" shows.
        assertTrue(useCase.validateVersion("3-99", "4-0"))
        assertTrue(useCase.validateVersion("3-10", "3-11"))
        assertTrue(useCase.validateVersion("3-9", "3-10"))
        // Equal versions are not an upgrade, so the result is false.
        assertFalse(useCase.validateVersion("3-10", "3-10"))
        assertFalse(useCase.validateVersion("3-10", "3-9"))
        assertFalse(useCase.validateVersion("4-0", "3-99"))
    }
}
