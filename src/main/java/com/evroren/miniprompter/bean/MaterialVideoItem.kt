package com.evroren.miniprompter.bean

/**
 * The video of a material: its url and preview image.
 */
class MaterialVideoItem(val data: String?, val preview: String?)
