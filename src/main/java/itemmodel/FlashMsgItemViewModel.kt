/*
 * Exposes the stored entity's text as the row content.
 */
package itemmodel

import com.evroren.prompter.data.roomdb.FlashMsgEntity

/** One row of the flash-message list. */
class FlashMsgItemViewModel(val entity: FlashMsgEntity) {
    val content: String
        get() = entity.text
}
