/*
 * Turns incoming command items into actions on the floating prompter view and the prompter
 * controller, and restores saved display settings into a PrompterText. acceptCmd dispatches on the
 * command code. Scroll and playback codes go straight to the PrompterText. Flash and fast-forward
 * codes go to the controller. Script switch and push codes fetch content through AppState.repo,
 * then call applyLayout so the new text is laid out. Every command code in cmdCodeMap has a branch
 * in acceptCmd, and several key codes share one command, such as 62, 39 and 20 for "sof".
 */
package com.evroren.prompter.ui.uiutils

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ErrorObserver
import com.evroren.framework.ui.uiutils.UiUtils
import com.evroren.prompter.ResourceIds
import com.evroren.prompter.bean.CmdItem
import com.evroren.prompter.bean.FlashPara
import com.evroren.prompter.databinding.FloatViewMainLayoutBinding
import com.evroren.prompter.manager.AppState
import com.evroren.prompter.widget.PrompterText
import controller.PrompterController
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PrompterUIUtils {

  companion object {
    /**
     * simpleName is nullable, which is why tag is typed String?.
     */
    private val TAG = PrompterUIUtils::class.simpleName

    val tag: String?
      get() = TAG

    // Android key codes mapped to command codes
    val cmdCodeMap = mapOf(
      62 to "sof",
      39 to "sof",
      20 to "sof",
      36 to "sob",
      19 to "sob",
      40 to "spf",
      22 to "spf",
      24 to "spb",
      35 to "spb",
      25 to "spf",
      21 to "spb",
      34 to "swn",
      87 to "swn",
      32 to "swp",
      88 to "swp",
      85 to "pp",
      66 to "pp",
      160 to "pp",
      27 to "pp",
      38 to "pp",
      126 to "s",
      127 to "p",
      86 to "st",
      70 to "sp",
      81 to "sp",
      69 to "sm",
      71 to "fm",
      72 to "fp",
      46 to "st",
      52 to "ft"
    )

    /**
     * Codes with no branch fall through and do nothing; "fl", "sw", "swn", "swp" and "pu" first
     * check the controller's connection and return early without it.
     */
    fun acceptCmd(it: CmdItem, context: Context, mainViewBinding: FloatViewMainLayoutBinding, controller: PrompterController) {
      when (it.c) {
        "sc" -> {
          // A null or non-numeric parameter leaves the speed unchanged.
          val speed = it.p?.toIntOrNull()
          speed?.let {
            mainViewBinding.prompterText.setScrollSpeed(speed)
          }
        }
        "so" -> {
          mainViewBinding.prompterText.setScrollForward(true)
        }
        "st" -> {
          mainViewBinding.prompterText.scrollToTop()
        }
        "sof", "sob" -> {
          // Sets the scroll direction from the code, so "sof" passes true and "sob" passes false.
          mainViewBinding.prompterText.setScrollForward(it.c == "sof")
        }
        "p" -> {
          mainViewBinding.prompterText.pause()
        }
        "pp" -> {
          mainViewBinding.prompterText.togglePlay()
        }
        "s" -> {
          mainViewBinding.prompterText.start()
        }
        "spf", "spb" -> {
          // Same pattern as "sof"/"sob": "spf" gives a forward play direction of true, and "spb"
          // gives false.
          var direction = false
          if (it.c == "spf") {
            direction = true
          }
          mainViewBinding.prompterText.setPlayDirection(direction)
        }
        "as" -> {
          mainViewBinding.prompterText.startAi()
          // Swaps the AI button image so it matches the state just set; "ae" restores the normal
          // image.
          mainViewBinding.ivBtnAi.setImageResource(ResourceIds.drawable.ic_float_ai_pressed)
        }
        "ae" -> {
          mainViewBinding.prompterText.stopAi()
          mainViewBinding.ivBtnAi.setImageResource(ResourceIds.drawable.ic_float_ai_normal)
        }
        "fl" -> {
          // Flash needs either a connection or hosting, plus a JSON parameter; otherwise nothing
          // is shown.
          if ((!controller.isConnected() && !controller.isHosting()) || it.p == null) {
            return
          }
          try {
            // The anonymous TypeToken captures FlashPara as the target type for Gson.
            val listType = object : TypeToken<FlashPara>() {

            }.type

            // Malformed JSON or a failed cast throws here; the catch below prints it and shows no
            // flash.
            val para = Gson().fromJson(it.p, listType) as FlashPara
            val fText = para.text
            val du = para.du
            // A missing duration falls back to 3000.
            controller.showFlash(fText, du ?: 3000, para)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
        "fm" -> {
          mainViewBinding.prompterText.startFastScroll()
        }
        "fp" -> {
          mainViewBinding.prompterText.stopFastScroll()
        }
        "fs" -> {
          it.p?.let {
            // A null parameter shows nothing; the same holds for "ps".
            mainViewBinding.prompterText.showFlashText(it)
          }
        }
        "ps" -> {
          it.p?.let {
            mainViewBinding.prompterText.showPushText(it)
          }
        }
        "sp" -> {
          mainViewBinding.prompterText.scrollPlay()
        }
        "sm" -> {
          mainViewBinding.prompterText.scrollMove()
        }
        "ff" -> {
          controller.fastForward()
        }
        "ft" -> {
          controller.flashToggle()
        }
        "fn" -> {
          controller.flashNext()
        }
        "sw" -> {
          if (!controller.isConnected()) {
            return
          }
          val scriptId = AppState.currentScriptId
          // With no current script there is nothing to switch, so the command is dropped.
          if (scriptId != null) {
            // The switch runs in a coroutine on the main dispatcher, so applyLayout below touches
            // the view on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
              try {
                AppState.repo.switchScript(
                  scriptId,
                  it.p!!,
                  AppState.currentTag
                )
                // Runs only after switchScript returns without an exception, so the layout
                // reflects the switched script.
                mainViewBinding.prompterText.applyLayout()
              } catch (e: Exception) {
                UiUtils.showError(
                  context,
                  e
                )
              }
            }
          }
        }
        "swn" -> {
          if (!controller.isConnected()) {
            return
          }
          val scriptId = AppState.currentScriptId
          if (scriptId != null) {
            GlobalScope.launch(Dispatchers.Main) {
              try {
                AppState.repo.switchScript(
                  scriptId,
                  "next",
                  AppState.currentTag
                )
                mainViewBinding.prompterText.applyLayout()
              } catch (e: Exception) {
                UiUtils.showError(
                  context,
                  e
                )
              }
            }
          }
        }
        "swp" -> {
          if (!controller.isConnected()) {
            return
          }
          val scriptId = AppState.currentScriptId
          if (scriptId != null) {
            GlobalScope.launch(Dispatchers.Main) {
              try {
                AppState.repo.switchScript(
                  scriptId,
                  "previous",
                  AppState.currentTag
                )
                mainViewBinding.prompterText.applyLayout()
              } catch (e: Exception) {
                UiUtils.showError(
                  context,
                  e
                )
              }
            }
          }
        }
        "pu" -> {
          if (!controller.isConnected()) {
            return
          }
          // The toast appears as soon as the device is connected, before the parameter is checked
          // or parsed.
          Toast.makeText(context, "收到推送", Toast.LENGTH_SHORT).show()
          it.p?.let {
            var wid: String? = null
            var tid: String? = null
            try {
              // A JSON object parameter supplies both "wid" and "tid"; if the parameter is not
              // valid JSON, the whole string is used as wid and tid stays null.
              val map = Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
              wid = map["wid"]
              tid = map["tid"]
            } catch (e: JsonSyntaxException) {
              wid = it
            }
            // A JSON object without "wid" leaves wid null, so nothing is fetched.
            wid?.let {
              AppState.repo.getScriptContentById(
                it,
                forceRefresh = false
              ).subscribe(object : ErrorObserver<String>() {

                override fun onSubscribe(d: Disposable) {
                  // Adding the subscription to the controller's disposables lets it be disposed
                  // together with the controller's other subscriptions.
                  controller.disposables().add(d)
                }

                override fun onSuccess(t: String) {
                  // Here it is the wid from the enclosing let, and t is the fetched content; the
                  // script is stored before the layout is refreshed.
                  AppState.updateScript(t, it, tid)
                  mainViewBinding.prompterText.applyLayout()
                }

                override fun onRetrofitError(e: ApiException) {
                  e.printStackTrace()
                  // API errors are printed and shown as a short toast; the script stays unchanged.
                  Toast.makeText(context, e.getDisplayMessage(), Toast.LENGTH_SHORT).show()
                }

              })
            }
          }
        }
      }
    }

    /**
     * Reads each value from the private "wjprompterparam" preferences and falls back to a fixed
     * default when a key is missing.
     */
    fun restorePrompterSettings(context: Context, prompterText: PrompterText) {
      val sp = context.getSharedPreferences("wjprompterparam", Context.MODE_PRIVATE)
      // The elvis fallback also covers a null result from getString, so scrollMode is never null.
      prompterText.scrollMode = sp.getString(
        "KEY_SCROLL_MODE",
        "cont"
      ) ?: "cont"
      prompterText.textSize =
        sp.getInt("KEY_FONT_SIZE", 30)
      prompterText.speed =
        sp.getInt("KEY_SPEED", 50)
      prompterText.prompterTextColor =
        sp.getInt("KEY_TEXT_COLOR", -1)
      prompterText.highLightColor =
        sp.getInt("KEY_CUR_LINE_COLOR", -256)
      // Applied last so that the mode, size, speed and colors all take effect in one layout pass.
      prompterText.applyLayout()
    }
  }
}
