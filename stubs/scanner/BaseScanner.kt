// ZXing's OneDReader under the name scanner/pattern/PatternCounter (a copy of AbstractRSSReader) extends
// (scanner.BaseScanner): the served class itself.
package scanner

abstract class BaseScanner : com.google.zxing.oned.OneDReader()
