package com.bf.babymarker.ui.iap

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the paywall activities that buy through their own billing client.
 */
abstract class BaseIAPActivity : AppCompatActivity()
