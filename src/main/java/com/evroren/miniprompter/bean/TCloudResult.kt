/*
 * Recognition reply. flash_result may be null, and each TCloudSentence holds one segment's text.
 */
package com.evroren.miniprompter.bean

/**
 * Speech recognition result: the text segments and the audio length in ms.
 */
class TCloudResult(val flash_result: List<TCloudSentence>?, val audio_duration: Long)

class TCloudSentence(val text: String)
