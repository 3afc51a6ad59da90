/*
 * Tests the variant output-name builder and the shell command runner, faking Android Gradle plugin
 * interfaces with JDK dynamic proxies.
 */
package pelveza.gradle.utils

import com.android.build.gradle.api.ApplicationVariant
import com.android.builder.model.BuildType
import com.android.builder.model.ProductFlavor
import java.lang.reflect.Proxy
import kotlin.test.*

import org.gradle.api.GradleException

class UtilsTest {
	/**
	 * Every call looks up the method name among the getter pairs and returns the match, or null
	 * when unlisted.
	 */
	private fun <T> proxy(type: Class<T>, vararg getters: Pair<String, Any>): T =
		type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> mapOf(*getters)[method.name] })

	@Test
	fun outputNameHasFlavorsInOrder() {
		val variant = proxy(ApplicationVariant::class.java,
			"getProductFlavors" to listOf("qa", "stage").map { proxy(ProductFlavor::class.java, "getName" to it) },
			"getVersionName" to "2.1",
			"getBuildType" to proxy(BuildType::class.java, "getName" to "debug"))
		// Expects the prefix, the flavors in list order, the version and the build type joined by
		// hyphens, plus the extension.
		assertEquals("Program-qa-stage-2.1-debug.aab", variant.generateOutputName("Program", ".aab"))
	}

	@Test
	fun commandOutputIsTrimmed() = assertEquals("hello", "echo hello".executeCommand())

	@Test
	fun failedCommandThrowsGradleException() {
		// Both a missing executable and a nonzero exit status must surface as GradleException.
		assertFailsWith<GradleException> { "no-such-command".executeCommand() }
		assertFailsWith<GradleException> { "false".executeCommand() }
	}
}
