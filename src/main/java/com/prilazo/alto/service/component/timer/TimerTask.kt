/*
 * Adds no members to Worker; it marks the timer-driven kind of worker.
 */
package com.prilazo.alto.service.component.timer

import com.prilazo.alto.service.domain.component.worker.Worker

interface TimerTask : Worker
