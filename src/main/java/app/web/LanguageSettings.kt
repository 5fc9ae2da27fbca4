/*
 * Holds the translation language choice as global state. It keeps display names and codes in two
 * parallel lists that share positions, plus the source and target indices. updateSelection sets
 * the indices and refreshes the cached values; the name fields get codes and the label fields get
 * display names. validateAndProceed runs next only when the two indices differ.
 */
package app.web

import model.LanguageItem

import app.misc.ToastUtil

import java.util.ArrayList

object LanguageSettings {

    val languages: ArrayList<LanguageItem> = arrayListOf(
        LanguageItem(Name = "英语"),
        LanguageItem(Name = "中文"),
        LanguageItem(Name = "日语"),
        LanguageItem(Name = "韩语"),
        LanguageItem(Name = "葡萄牙语"),
        LanguageItem(Name = "法语"),
        LanguageItem(Name = "德语"),
        LanguageItem(Name = "意大利语"),
        LanguageItem(Name = "西班牙"),
        LanguageItem(Name = "俄语"),
        LanguageItem(Name = "荷兰语"),
        LanguageItem(Name = "马来语"),
        LanguageItem(Name = "丹麦语"),
        LanguageItem(Name = "瑞典语"),
        LanguageItem(Name = "印尼语"),
        LanguageItem(Name = "波兰语"),
        LanguageItem(Name = "罗马尼亚"),
        LanguageItem(Name = "土耳其语"),
        LanguageItem(Name = "希腊语"),
        LanguageItem(Name = "匈牙利语"),
    )

    /**
     * Source starts at index 1 and target at 0. The name and label fields stay empty until
     * updateSelection runs.
     */
    var fromIndex: Int = 1;
    var toIndex: Int = 0;

    val languageCodes: ArrayList<String> = arrayListOf(
        "en",
        "zh",
        "jp",
        "kor",
        "pt",
        "fra",
        "de",
        "it",
        "spa",
        "ru",
        "nl",
        "may",
        "dan",
        "swe",
        "id",
        "pl",
        "rom",
        "tr",
        "el",
        "hu",
    )

    var fromLabel: String = ""
    var toLabel: String = ""

    var fromName: String = ""
    var toName: String = ""

    fun validateAndProceed(next: () -> Unit, stop: () -> Unit) {
        if (fromIndex != toIndex) {
            next();
        } else {
            ToastUtil.showToast("请选择不同语种");
            stop();
        }
    }

    fun updateSelection(
        newFromIndex: Int?,
        newToIndex: Int?
    ) {
        // A null argument keeps the current index. For example, updateSelection(3, null) with
        // toIndex 0 gives fromName kor, toName en and fromLabel 韩语. An index outside 0..19 throws
        // on lookup.
        this.fromIndex = newFromIndex ?: this.fromIndex
        this.toIndex = newToIndex ?: this.toIndex

        fromName = languageCodes[fromIndex]
        toName = languageCodes[toIndex]

        fromLabel = languages.get(fromIndex).Name
        toLabel = languages.get(toIndex).Name
    }
}
