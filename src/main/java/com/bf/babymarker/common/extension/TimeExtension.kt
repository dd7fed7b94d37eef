/*
 * Converts between local date-times and a count of seconds from a fixed 1960 origin, and turns a
 * Calendar into a local date-time; no time zone enters the count.
 */
package com.bf.babymarker.common.extension

import java.time.Duration
import java.time.LocalDateTime
import java.util.Calendar

/** The stored times count seconds from this local date-time. */
private val INTERVAL_ORIGIN: LocalDateTime = LocalDateTime.of(1960, 1, 1, 0, 0)

/** Seconds from 1960-01-01 00:00 to this local date-time. */
fun LocalDateTime.dateTimeToIntervalSince1960(): Long = Duration.between(INTERVAL_ORIGIN, this).seconds

/**
 * Forwards to the extension: 1960-01-02 00:00 gives 86400, and any date before the origin gives a
 * negative count.
 */
@JvmName("intervalSince1960Of")
fun dateTimeToIntervalSince1960(dateTime: LocalDateTime): Long = dateTime.dateTimeToIntervalSince1960()

/** The local date-time this many seconds after 1960-01-01 00:00. */
fun Long.intervalToLocalDateTime(): LocalDateTime = INTERVAL_ORIGIN.plusSeconds(this)

@JvmName("localDateTimeOf")
fun intervalToLocalDateTime(interval: Long): LocalDateTime = interval.intervalToLocalDateTime()

/** The calendar's wall-clock time in its own time zone. */
fun Calendar.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(toInstant(), timeZone.toZoneId())
