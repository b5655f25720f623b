/*
 * Builds name suggestions for compress and extract actions from a list of ZipFile items. Each list
 * becomes plain strings, each capped at 99 characters, and these are then wrapped as unselected
 * ItemHintAction entries. A non-empty list contributes names taken from its items, and two "CMA_"
 * names built from the current time are always appended.
 */
package vn.syvelix.app.common.extension

import vn.syvelix.app.common.domain.ItemHintAction
import vn.syvelix.app.common.domain.ZipFile

fun List<ZipFile>.hintListCompressFile(): ArrayList<ItemHintAction> {
    val result = ArrayList<String>()
    if(this.isNotEmpty()){
        //Item đầu tiên
        val firstItem = this.first().file
        val isASCIIName = firstItem.name.isAsciiString()
        if(isASCIIName){
            val firstName = firstItem.nameWithoutExtension
            // The first item's name plus a date suffix goes first, but only when its file name
            // passes isAsciiString.
            val firstFileHint = "${firstName}_${formatDateTimeExtract(System.currentTimeMillis())}".take(99)
            result.add(firstFileHint)
        }

        //6 Tên file đầu tiên trong list
        val asciiNames = this.filter {
            // This filter checks the ZipFile name, not the file name checked above, and the first
            // item can appear again here without a suffix; for example 10 ASCII items give 1 + 6 +
            // 2 = 9 hints.
            it.name.isAsciiString()
        }.take(6).map {
            it.file.nameWithoutExtension.take(99)
        }
        result.addAll(asciiNames)
    }
    //Ngày tạo
    val dateNow = "CMA_${formatDateTimeExtract(System.currentTimeMillis())}".take(99)
    result.add(dateNow)

    //Giờ tạo
    val dateTimeNow = "CMA_${formatDateTimeHourExtract(System.currentTimeMillis())}".take(99)
    result.add(dateTimeNow)
    // An empty list still yields the two time-based "CMA_" hints.
    return ArrayList(result.map {
        ItemHintAction(
            isSelected = false,
            name = it
        )
    })
}


/**
 * Builds the same hint sequence as hintListCompressFile, by the same steps.
 */
fun List<ZipFile>.hintListExtractFile(): ArrayList<ItemHintAction> {
    val result = ArrayList<String>()
    if(this.isNotEmpty()){
        //Item đầu tiên
        val firstItem = this.first().file
        val isASCIIName = firstItem.name.isAsciiString()
        if(isASCIIName){
            val firstName = firstItem.nameWithoutExtension
            val firstFileHint = "${firstName}_${formatDateTimeExtract(System.currentTimeMillis())}".take(99)
            result.add(firstFileHint)
        }

        //6 Tên file đầu tiên trong list
        val asciiNames = this.filter {
            it.name.isAsciiString()
        }.take(6).map {
            it.file.nameWithoutExtension.take(99)
        }
        result.addAll(asciiNames)
    }
    //Ngày tạo
    val dateNow = "CMA_${formatDateTimeExtract(System.currentTimeMillis())}".take(99)
    result.add(dateNow)

    //Giờ tạo
    val dateTimeNow = "CMA_${formatDateTimeHourExtract(System.currentTimeMillis())}".take(99)
    result.add(dateTimeNow)
    return ArrayList(result.map {
        ItemHintAction(
            isSelected = false,
            name = it
        )
    })
}
