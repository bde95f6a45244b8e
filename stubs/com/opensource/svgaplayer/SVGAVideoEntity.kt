// Stand-in for SVGAPlayer's SVGAVideoEntity: the bytes of a read .svga file, never decoded into frames.
package com.opensource.svgaplayer

class SVGAVideoEntity internal constructor(val bytes: ByteArray)
