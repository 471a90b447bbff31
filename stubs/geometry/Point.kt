// ZXing's ResultPoint under the name scanner/pattern/PatternGroup (a copy of FinderPattern) builds
// (geometry.Point): the served class itself.
package geometry

class Point(x: Float, y: Float) : com.google.zxing.ResultPoint(x, y)
