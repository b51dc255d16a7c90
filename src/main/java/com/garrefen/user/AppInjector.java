/*
 * Writes injected dependencies onto App fields through static setters, one per field: executors,
 * the remote repository, the favorite-driver cache, the order facade, the user API and the worker
 * factory. Each setter stores its argument directly with no checks, so passing null leaves that
 * field null, and calling a setter twice keeps the last value.
 */
package com.garrefen.user;

import app.gateway.UserApi;

import app.userdata.FavoriteDriverCache;

import app.repository.OrderFacade;

import app.task.AppExecutors;

import app.api.RemoteRepository;

import androidx.hilt.work.HiltWorkerFactory;

public final class AppInjector {
  public static void injectAppExecutors(App instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
  
  public static void injectBaseRepository(App instance, RemoteRepository baseRepository) {
    instance.baseRepository = baseRepository;
  }
  
  public static void injectCacheHelper(App instance, FavoriteDriverCache cacheHelper) {
    instance.cacheHelper = cacheHelper;
  }
  
  public static void injectDataRepository(App instance, OrderFacade dataRepository) {
    instance.dataRepository = dataRepository;
  }
  
  public static void injectUserApiService(App instance, UserApi userApiService) {
    instance.userApiService = userApiService;
  }
  
  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
