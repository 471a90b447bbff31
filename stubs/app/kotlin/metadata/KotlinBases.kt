// Kotlin reflection's KCallable under the names app/kotlin/metadata's interfaces extend
// (KotlinExtendedBase, KotlinBaseFlags): the stdlib interface itself.
package app.kotlin.metadata

interface KotlinExtendedBase : kotlin.reflect.KCallable<Any?>

interface KotlinBaseFlags : kotlin.reflect.KCallable<Any?>
