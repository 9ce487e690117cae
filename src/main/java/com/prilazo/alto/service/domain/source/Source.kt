/*
 * Empty marker interface that declares no members.
 */
package com.prilazo.alto.service.domain.source

interface Source
