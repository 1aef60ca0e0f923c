/*
 * Holds one list row: its label and whether it is selected.
 */
package com.dorrevex.audioreading.activity

class CopyAndReadBean(var txt: String, var isChecked: Boolean)
