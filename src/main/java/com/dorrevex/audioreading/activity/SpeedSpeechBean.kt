/*
 * Holds a speed label as text and whether that speed is currently chosen.
 */
package com.dorrevex.audioreading.activity

class SpeedSpeechBean (var speed: String, var isChoose: Boolean)
