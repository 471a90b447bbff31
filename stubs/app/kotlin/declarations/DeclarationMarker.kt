// Kotlin's Function marker under the name app/kotlin/metadata/ExtendedDeclaration extends.
package app.kotlin.declarations

interface DeclarationMarker : Function<Any?>
