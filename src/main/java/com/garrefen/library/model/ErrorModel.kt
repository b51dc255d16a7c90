/*
 * Pairs an error's title and description, both empty by default, with a required code.
 */
package com.garrefen.library.model

data class ErrorModel(var title:String ="",
                      var description:String ="",
                      var errCode:String)
