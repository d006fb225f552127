package com.solveno.doctor.ui;

import dagger.Module;

/**
 * The application's module; it provides nothing of its own.
 */
@Module
public class AppModule {
}
