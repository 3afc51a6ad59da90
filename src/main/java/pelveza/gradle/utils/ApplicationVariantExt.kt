/*
 * Builds an Android variant's output file name by joining the base name, each product flavor in
 * order, the version name and the build type with hyphens.
 */
package pelveza.gradle.utils

import com.android.build.gradle.api.ApplicationVariant

/**
 * <baseName>-<Flavor1>-<Flavor2>-...-<FlavorN>-<versionName>-<buildType><extension>
 *
 * Examples:
 * * Program-dev-1.0.1-debug.apk
 * * Program-prod-1.0.1-release.apk
 * * Program-qa-stage-2.1-debug.aab
 */
fun ApplicationVariant.generateOutputName(baseName: String, extension: String): String {
	val sb = StringBuilder()

	sb.append(baseName)

	for (flavor in productFlavors) {
		sb.append("-").append(flavor.name)
	}

	sb.append("-").append(versionName)

	sb.append("-").append(buildType.name)

	// The extension is appended with no separator, so callers pass it with its leading dot, as in
	// .apk.
	sb.append(extension)

	return sb.toString()
}
