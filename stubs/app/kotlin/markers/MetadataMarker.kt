// Kotlin's Function marker under the name app/kotlin/metadata/FunctionFlags extends.
package app.kotlin.markers

interface MetadataMarker : Function<Any?>
