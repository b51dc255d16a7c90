package com.garrefen.library

/** The base the map screen's Hilt base extends: a BaseActivity. */
abstract class LocalizedActivity : BaseActivity()
