/*
 * Guice module for RoboGuice; configure binds nothing. The provider methods supply one shared
 * AppManager and the AppContext, obtained by casting the injected Context's application context.
 */
package com.rallalor.save.worry.core;

import android.content.Context;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.solsarix.base.core.AppManager;

public class AppModules extends AbstractModule {
	String databaseName = "cframe-db";
	

	@Override
	protected void configure() {
		

	}

	@Provides
	@Singleton
	public AppManager appManager() {
		return AppManager.getInstance();
	}
	

	@Provides
	public AppContext appContext(Context context) {
		return (AppContext) context.getApplicationContext();
	}

}
