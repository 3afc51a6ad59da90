/*
 * Runs the string as a whitespace-split command without a shell and returns its trimmed standard
 * output; any failure becomes a GradleException.
 */
package pelveza.gradle.utils

import java.util.concurrent.TimeUnit

import org.gradle.api.GradleException

fun String.executeCommand(): String {
	try {
		val process = ProcessBuilder(this.split("\\s".toRegex()))
			.start()

		if (!process.waitFor(10, TimeUnit.SECONDS)) process.destroyForcibly()
		// A nonzero exit throws an exception with no message, so it is reported as "Unable to
		// execute" plus the command.
		if (process.waitFor() != 0) throw Exception()
		return process.inputStream.bufferedReader().use { it.readText().trim() }
	} catch (e: Exception) {
		throw GradleException(e.message ?: "Unable to execute: $this")
	}
}
