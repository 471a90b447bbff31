// Stand-ins for what R8 left in app.vision: ML Kit's MultiFlavorDetectorCreator.Registration
// (ComponentRegistration, a class literal the component factory asks for) and an empty constructor
// marker (PurchaseColumnsBinding; not the app's view binding).
package app.vision

class ComponentRegistration

class PurchaseColumnsBinding
