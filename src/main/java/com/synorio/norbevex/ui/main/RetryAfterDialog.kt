package com.synorio.norbevex.ui.main

/**
 * What the no-internet dialog runs once the connection is back: the startup chain again.
 */
typealias RetryAfterDialog = RetryInitializationAction
