// Stand-ins for DataTransport's MetadataBackendRegistry and CreationContextFactory, which
// app.core.TaggedHolder's factory copy builds.
package app.backend

import android.content.Context

class CreationContextSource

class BackendRegistry(val context: Context, val creationContextSource: CreationContextSource)
