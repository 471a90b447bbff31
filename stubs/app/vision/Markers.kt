// Stand-ins for types of app.vision: ML Kit's MultiFlavorDetectorCreator.Registration
// (ComponentRegistration, a class literal the component factory asks for) and an empty marker
// (OverloadMarker) that tells a TaggedHolder constructor apart from its other overloads.
package app.vision

class ComponentRegistration

class OverloadMarker
