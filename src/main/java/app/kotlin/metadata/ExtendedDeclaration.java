package app.kotlin.metadata;

import app.kotlin.declarations.DeclarationMarker;

/**
 * Declares no members of its own; it only joins its two parent interfaces.
 */
public interface ExtendedDeclaration extends KotlinExtendedBase, DeclarationMarker {
}
