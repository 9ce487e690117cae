/*
 * Runs the guarded call once and passes its outcome through Outcomes.map, with IndexedFunction(0,
 * this) as the mapping function.
 */
package app.firmware.data

import app.firmware.core.SafeInvoker
import app.firmware.mapper.FirmwareMapper
import app.result.Outcome
import app.result.Outcomes

class FirmwareUseCase(val repository: SafeInvoker) {
    val mapper by lazy { FirmwareMapper() }

    suspend operator fun invoke(): Outcome = Outcomes.map(repository.runSafely(), IndexedFunction(0, this))
}
