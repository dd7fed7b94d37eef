package com.bf.babymarker.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's plain (non-Hilt) screens.
 */
abstract class BaseActivity : AppCompatActivity()
