/*
 * Holds the application-wide dependency graph and builds the nested retained, activity, view model
 * and fragment components on request. Singletons such as the Room database, the DAO and the three
 * repositories live in volatile fields that start as a MemoizedSentinel and are filled once by
 * double-checked locking. The view model component's accessors use these outer fields, so every
 * view model shares the same instances. inject(PlantApp) assembles a map from worker class name to
 * provider and hands it to the androidx.hilt worker factory module. View models are looked up by
 * fully qualified class name: getHiltViewModelMap maps each name to a SwitchingProvider whose
 * integer id picks the constructor, and viewModelKeys lists the same names.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;

import com.ellanex.dev.plantidentify.PlantApp;
import com.ellanex.dev.plantidentify.data.db.AppDatabase;
import com.ellanex.dev.plantidentify.ui.activity.ActivityViewModel;
import com.ellanex.dev.plantidentify.ui.activity.MainActivity;
import com.ellanex.dev.plantidentify.ui.browser.BrowserFragment;
import com.ellanex.dev.plantidentify.ui.browser.BrowserViewModel;
import com.ellanex.dev.plantidentify.ui.camera.CameraFragment;
import com.ellanex.dev.plantidentify.ui.camera.CameraViewModel;
import com.ellanex.dev.plantidentify.ui.crop.CropFragment;
import com.ellanex.dev.plantidentify.ui.crop.CropViewModel;
import com.ellanex.dev.plantidentify.ui.dialogs.DiscardDialog;
import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteDialog;
import com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel;
import com.ellanex.dev.plantidentify.ui.gallery.GalleryFragment;
import com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel;
import com.ellanex.dev.plantidentify.ui.history.HistoryFragment;
import com.ellanex.dev.plantidentify.ui.history.HistoryViewModel;
import com.ellanex.dev.plantidentify.ui.home.HomeFragment;
import com.ellanex.dev.plantidentify.ui.home.HomeViewModel;
import com.ellanex.dev.plantidentify.ui.more_result.MoreResultFragment;
import com.ellanex.dev.plantidentify.ui.more_result.MoreResultViewModel;
import com.ellanex.dev.plantidentify.ui.preview.PreviewFragment;
import com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel;
import com.ellanex.dev.plantidentify.ui.result.ResultFragment;
import com.ellanex.dev.plantidentify.ui.result.ResultViewModel;
import com.ellanex.dev.plantidentify.ui.scan.ScanDialog;
import com.ellanex.dev.plantidentify.ui.scan.ScanViewModel;
import com.ellanex.dev.plantidentify.ui.splash.SplashFragment;
import com.ellanex.dev.plantidentify.ui.splash.SplashViewModel;

import app.ui.home.IntroPagerAdapter;
import app.data.dao.PlantDao;
import app.data.repository.ImageSorter;
import app.data.repository.PlantRepository;
import app.data.repository.PlantRepositoryHelper;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/*
 * Component class for holding the app's scoped objects
 */
public final class AppComponent extends SingletonComponentBase {

  /**
   * Source of the application: provideContext reads the Context for the database from it, and
   * k.a.a.c.a_2.Y(appModule) yields the Application value passed to view models and factories.
   */
  public final ApplicationContextModule appModule;

  /**
   * Each singleton slot holds a MemoizedSentinel until its accessor first runs, and the built
   * object after that for the rest of this component's life; volatile makes the store visible to
   * threads that read the field without taking a lock.
   */
  public volatile Object appDatabase = new MemoizedSentinel();
  public volatile Object plantDao = new MemoizedSentinel();
  /**
   * Though declared on AppComponent, these three slots are filled by ViewModelComponentImpl's
   * accessors, so one repository instance is shared by every view model component.
   */
  public volatile Object cropRepository = new MemoizedSentinel();
  public volatile Object galleryRepository = new MemoizedSentinel();
  public volatile Object historyRepository = new MemoizedSentinel();

  /**
   * Null until inject(PlantApp) first runs; then each keeps the WorkerSwitchingProvider created
   * for it, so a later inject reuses the same provider objects.
   */
  public volatile Provider<Object> cleanUpWorkerProvider;
  public volatile Provider<Object> identifyPlantWorkerProvider;
  public volatile Provider<Object> infoPlantWorkerProvider;
  public volatile Provider<Object> uploadWorkerProvider;

  /**
   * Only appModule is kept; the second parameter is not stored, and the callers in this document
   * pass null for it.
   */
  public AppComponent(ApplicationContextModule appModule,
      CleanUpWorkerProvider cleanUpWorkerProvider) {
    this.appModule = appModule;
  }

  /**
   * Registers four worker providers keyed by the workers' fully qualified class names and stores
   * the resulting factory in app.workerFactory. Each block reuses the cached provider field or
   * creates one with a fixed id and caches it.
   */
  @Override
  public void inject(PlantApp app) {
    // Entries are put through its a field, and a() afterwards returns the Map handed to the
    // factory below.
    k.b.b workerFactories = new k.b.b<>(4);
    Provider cleanUpWorker = cleanUpWorkerProvider;
    if (cleanUpWorker == null) {
      // Id 0 makes get() build a CleanUpWorkerProvider; the ids 0 to 3 used here must stay in step
      // with WorkerSwitchingProvider's switch, or a worker name would map to the wrong provider
      // type.
      cleanUpWorker = new WorkerSwitchingProvider<>(0);
      cleanUpWorkerProvider = cleanUpWorker;
    }
    workerFactories.a.put("com.ellanex.dev.plantidentify.workers.CleanUpWorker", cleanUpWorker);
    Provider identifyPlantWorker = identifyPlantWorkerProvider;
    if (identifyPlantWorker == null) {
      identifyPlantWorker = new WorkerSwitchingProvider<>(1);
      identifyPlantWorkerProvider = identifyPlantWorker;
    }
    workerFactories.a.put("com.ellanex.dev.plantidentify.workers.IdentifyPlantWorker", identifyPlantWorker);
    Provider infoPlantWorker = infoPlantWorkerProvider;
    if (infoPlantWorker == null) {
      infoPlantWorker = new WorkerSwitchingProvider<>(2);
      infoPlantWorkerProvider = infoPlantWorker;
    }
    workerFactories.a.put("com.ellanex.dev.plantidentify.workers.InfoPlantWorker", infoPlantWorker);
    Provider uploadWorker = uploadWorkerProvider;
    if (uploadWorker == null) {
      uploadWorker = new WorkerSwitchingProvider<>(3);
      uploadWorkerProvider = uploadWorker;
    }
    workerFactories.a.put("com.ellanex.dev.plantidentify.workers.UploadWorker", uploadWorker);
    Map map = workerFactories.a();
    // provideFactory builds the worker factory from the name-to-provider map, and the result is
    // written straight into the application's workerFactory field.
    app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
  }

  /** Builds the Room database once and reuses it afterwards. */
  public final AppDatabase appDatabase() {
    // Fast path: once the database has been built the field holds it, the instanceof test fails
    // and no lock is taken.
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself, so racing first callers queue up; the re-read below
      // lets a thread that waited see the database stored by the winner instead of building a
      // second one.
      synchronized (local) {
        Object current = appDatabase;
        if (current instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
          // A null context throws NullPointerException with this message before any database is
          // built, leaving the field as the sentinel.
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          // The database is named "plants" and uses the application Context from the module rather
          // than any activity, so it is not tied to a single screen.
          RoomDatabase database = i.x.a_2.i(context, AppDatabase.class, "plants").build();
          current = (AppDatabase) database;
          // reentrantCheck receives the field's value, still the sentinel unless creation
          // re-entered this accessor, and the new instance, just before the instance is published.
          DoubleCheck.reentrantCheck(appDatabase, current);
          appDatabase = current;
        }
        // Both paths return whatever the field now holds, whether it was built here or by the
        // thread that held the lock first.
        local = current;
      }
    }
    return (AppDatabase) local;
  }

  /**
   * Same double-checked pattern as appDatabase(); the DAO comes from the database, so the first
   * DAO request also builds the database.
   */
  public final PlantDao plantDao() {
    Object local = plantDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        Object current = plantDao;
        if (current instanceof MemoizedSentinel) {
          // Called while holding the plantDao sentinel's lock, so appDatabase()'s lock is taken
          // inside it; the nesting order is always DAO lock first, then database lock.
          AppDatabase database = appDatabase();
          current = database.getPlantDao();
          // If getPlantDao() returns null this throws before the store, the field stays the
          // sentinel, and the next call tries again.
          Objects.requireNonNull(current, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(plantDao, current);
          plantDao = current;
        }
        local = current;
      }
    }
    return (PlantDao) local;
  }

  /**
   * Each call returns a fresh builder, and its build() a fresh ActivityRetainedComponentImpl;
   * nothing in AppComponent caches the retained component.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(null);
  }

  /**
   * Creates the per-worker provider objects on demand: id fixes the type and each get() constructs
   * a new one, for example id 3 gives an UploadWorkerProvider bound to this AppComponent.
   */
  @SuppressWarnings("unchecked")
  public final class WorkerSwitchingProvider<T> implements Provider<T> {
    public final int id;

    public WorkerSwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        case 0:
          return (T) new CleanUpWorkerProvider(AppComponent.this);
        case 1:
          return (T) new IdentifyPlantWorkerProvider(AppComponent.this);
        case 2:
          return (T) new InfoPlantWorkerProvider(AppComponent.this);
        case 3:
          return (T) new UploadWorkerProvider(AppComponent.this);
        default:
          // An id outside 0 to 3 is never passed by inject(PlantApp) and fails with an
          // AssertionError carrying the id.
          throw new AssertionError(id);
      }
    }
  }

  /**
   * Retained scope that owns one lifecycle object and hands out builders for activity components;
   * the view model component and its builder are nested here so they can reach appModule and the
   * singleton accessors.
   */
  public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

    /**
     * Starts as a sentinel and later holds this retained component's single
     * ActivityRetainedLifecycle.
     */
    public volatile Object component = new MemoizedSentinel();

    public ActivityRetainedComponentImpl(CleanUpWorkerProvider cleanUpWorkerProvider) {
    }

    /**
     * Double-checked like appDatabase(), but per retained component: each retained component gets
     * its own lifecycle, while repeated calls on one instance return the same object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object local = component;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          Object current = component;
          if (current instanceof MemoizedSentinel) {
            current = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(component, current);
            component = current;
          }
          local = current;
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(null);
    }

    /**
     * Component built from a SavedStateHandle; its providers create view models on request and
     * pass in that handle and the app singletons.
     */
    public final class ViewModelComponentImpl extends ViewModelComponentBase {

      /**
       * Null until getHiltViewModelMap first runs; afterwards the same SwitchingProvider is reused
       * for every later map request on this component.
       */
      public volatile Provider<ActivityViewModel> activityViewModelProvider;
      public volatile Provider<BrowserViewModel> browserViewModelProvider;
      public volatile Provider<CameraViewModel> cameraViewModelProvider;
      public volatile Provider<CropViewModel> cropViewModelProvider;
      public volatile Provider<DeleteViewModel> deleteViewModelProvider;
      public volatile Provider<GalleryViewModel> galleryViewModelProvider;
      public volatile Provider<HistoryViewModel> historyViewModelProvider;
      public volatile Provider<HomeViewModel> homeViewModelProvider;
      public volatile Provider<MoreResultViewModel> moreResultViewModelProvider;
      public volatile Provider<PreviewViewModel> previewViewModelProvider;
      public volatile Provider<ResultViewModel> resultViewModelProvider;
      public volatile Provider<ScanViewModel> scanViewModelProvider;
      public volatile Provider<SplashViewModel> splashViewModelProvider;

      /**
       * Shared by every view model this component builds that takes a handle; set once by the
       * builder, which rejects null.
       */
      public final SavedStateHandle handle;

      public ViewModelComponentImpl(SavedStateHandle handleParam,
          CleanUpWorkerProvider cleanUpWorkerProvider) {
        this.handle = handleParam;
      }

      /**
       * Builds a 13-entry map from fully qualified view model class name to provider. The ids 0 to
       * 12 follow the order below and must match both SwitchingProvider's switch and the names in
       * viewModelKeys().
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        k.b.b viewModels = new k.b.b<>(13);
        Provider activityProvider = activityViewModelProvider;
        if (activityProvider == null) {
          // Id 0 means get() returns a new ActivityViewModel; an id that disagrees with the key
          // beside it would hand out another view model type under that name.
          activityProvider = new SwitchingProvider<>(0);
          activityViewModelProvider = activityProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.activity.ActivityViewModel", activityProvider);
        Provider browserProvider = browserViewModelProvider;
        if (browserProvider == null) {
          browserProvider = new SwitchingProvider<>(1);
          browserViewModelProvider = browserProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.browser.BrowserViewModel", browserProvider);
        Provider cameraProvider = cameraViewModelProvider;
        if (cameraProvider == null) {
          cameraProvider = new SwitchingProvider<>(2);
          cameraViewModelProvider = cameraProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.camera.CameraViewModel", cameraProvider);
        Provider cropProvider = cropViewModelProvider;
        if (cropProvider == null) {
          cropProvider = new SwitchingProvider<>(3);
          cropViewModelProvider = cropProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.crop.CropViewModel", cropProvider);
        Provider deleteProvider = deleteViewModelProvider;
        if (deleteProvider == null) {
          deleteProvider = new SwitchingProvider<>(4);
          deleteViewModelProvider = deleteProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel", deleteProvider);
        Provider galleryProvider = galleryViewModelProvider;
        if (galleryProvider == null) {
          galleryProvider = new SwitchingProvider<>(5);
          galleryViewModelProvider = galleryProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel", galleryProvider);
        Provider historyProvider = historyViewModelProvider;
        if (historyProvider == null) {
          historyProvider = new SwitchingProvider<>(6);
          historyViewModelProvider = historyProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.history.HistoryViewModel", historyProvider);
        Provider homeProvider = homeViewModelProvider;
        if (homeProvider == null) {
          homeProvider = new SwitchingProvider<>(7);
          homeViewModelProvider = homeProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.home.HomeViewModel", homeProvider);
        Provider moreResultProvider = moreResultViewModelProvider;
        if (moreResultProvider == null) {
          moreResultProvider = new SwitchingProvider<>(8);
          moreResultViewModelProvider = moreResultProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.more_result.MoreResultViewModel", moreResultProvider);
        Provider previewProvider = previewViewModelProvider;
        if (previewProvider == null) {
          previewProvider = new SwitchingProvider<>(9);
          previewViewModelProvider = previewProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel", previewProvider);
        Provider resultProvider = resultViewModelProvider;
        if (resultProvider == null) {
          resultProvider = new SwitchingProvider<>(10);
          resultViewModelProvider = resultProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.result.ResultViewModel", resultProvider);
        Provider scanProvider = scanViewModelProvider;
        if (scanProvider == null) {
          scanProvider = new SwitchingProvider<>(11);
          scanViewModelProvider = scanProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.scan.ScanViewModel", scanProvider);
        Provider splashProvider = splashViewModelProvider;
        if (splashProvider == null) {
          splashProvider = new SwitchingProvider<>(12);
          splashViewModelProvider = splashProvider;
        }
        viewModels.a.put("com.ellanex.dev.plantidentify.ui.splash.SplashViewModel", splashProvider);
        return viewModels.a();
      }

      /**
       * Picks the view model constructor by id; each get() builds a new instance, with singletons
       * from AppComponent and this component's handle as arguments.
       */
      @SuppressWarnings("unchecked")
      public final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        public T get() {
          switch (id) {
            case 0:
            return (T) new ActivityViewModel();

            case 1:
            return (T) new BrowserViewModel(handle);

            case 2:
            // Id 2 as an example: the camera view model receives the shared DAO, the Application
            // from appModule and the handle, and the first such call can build the Room database.
            return (T) new CameraViewModel(plantDao(), k.a.a.c.a_2.Y(appModule), handle);

            case 3:
            // cropRepository() and the two accessors below fill AppComponent's fields, so these
            // view models share one repository across the whole app.
            return (T) new CropViewModel(cropRepository(), handle);

            case 4:
            return (T) new DeleteViewModel(handle);

            case 5:
            return (T) new GalleryViewModel(k.a.a.c.a_2.Y(appModule), galleryRepository(), handle);

            case 6:
            // historyRepository() wraps plantDao(), so on first use this chain may build the
            // repository, the DAO and the database in turn.
            return (T) new HistoryViewModel(historyRepository(), handle);

            case 7:
            return (T) new HomeViewModel();

            case 8:
            return (T) new MoreResultViewModel(plantDao(), handle);

            case 9:
            return (T) new PreviewViewModel(handle);

            case 10:
            return (T) new ResultViewModel(handle);

            case 11:
            return (T) new ScanViewModel(k.a.a.c.a_2.Y(appModule), plantDao(), handle);

            case 12:
            return (T) new SplashViewModel(handle);

            // getHiltViewModelMap only creates ids 0 to 12; any other id fails with an
            // AssertionError carrying the id.
            default: throw new AssertionError(id);
          }
        }
      }

      /**
       * Double-checked like appDatabase() and locking the sentinel held in AppComponent's field;
       * the helper takes no arguments, and once built the same instance is returned to every view
       * model component.
       */
      private PlantRepositoryHelper cropRepository() {
        Object local = cropRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            Object current = cropRepository;
            if (current instanceof MemoizedSentinel) {
              current = new PlantRepositoryHelper();
              DoubleCheck.reentrantCheck(cropRepository, current);
              cropRepository = current;
            }
            local = current;
          }
        }
        return (PlantRepositoryHelper) local;
      }

      /**
       * Same pattern for the gallery's ImageSorter, also built with no arguments and stored in
       * AppComponent's field.
       */
      private ImageSorter galleryRepository() {
        Object local = galleryRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            Object current = galleryRepository;
            if (current instanceof MemoizedSentinel) {
              current = new ImageSorter();
              DoubleCheck.reentrantCheck(galleryRepository, current);
              galleryRepository = current;
            }
            local = current;
          }
        }
        return (ImageSorter) local;
      }

      private PlantRepository historyRepository() {
        Object local = historyRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            Object current = historyRepository;
            if (current instanceof MemoizedSentinel) {
              // plantDao() runs while this lock is held, nesting the DAO lock and then the
              // database lock inside this one.
              current = new PlantRepository(plantDao());
              DoubleCheck.reentrantCheck(historyRepository, current);
              historyRepository = current;
            }
            local = current;
          }
        }
        return (PlantRepository) local;
      }
    }

    /**
     * Collects the SavedStateHandle required before a view model component can be built; a new
     * builder starts with handle null.
     */
    public final class ViewModelComponentBuilder
        implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      public SavedStateHandle handle;

      public ViewModelComponentBuilder(CleanUpWorkerProvider cleanUpWorkerProvider) {
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Rejects null at once, so a missing handle fails here rather than later inside a view
        // model.
        this.handle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelComponent build() {
        // Calling build() without a prior savedStateHandle call fails here; each build returns a
        // new component with its own empty provider fields.
        Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
        return new ViewModelComponentImpl(handle, null);
      }
    }

    /**
     * Activity-level component; it keeps the activity for the default view model factory and for
     * fragment-level objects such as the intro pager adapter.
     */
    public final class ActivityComponentImpl extends ActivityComponentBase {

      public final Activity activity;

      public ActivityComponentImpl(Activity activityParam,
          CleanUpWorkerProvider cleanUpWorkerProvider) {
        this.activity = activityParam;
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application application = k.a.a.c.a_2.Y(appModule);
        Set<String> keys = viewModelKeys();
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(null);
        Set<ViewModelProvider.Factory> activityFactories = defaultActivityFactories();
        Set<ViewModelProvider.Factory> fragmentFactories = Collections.emptySet();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, builder);
      }

      /** Default view model factory backed by the activity's saved state and intent extras. */
      public final Set<ViewModelProvider.Factory> defaultActivityFactories() {
        Activity current = activity;
        Application application = k.a.a.c.a_2.Y(appModule);
        Map map = Collections.emptyMap();
        // The cast throws ClassCastException if the activity is not a ComponentActivity.
        ComponentActivity owner = (ComponentActivity) current;
        Bundle extras;
        // An activity without an intent gets null default arguments instead of a
        // NullPointerException from getExtras().
        if (current.getIntent() != null) {
          extras = current.getIntent().getExtras();
        } else {
          extras = null;
        }
        SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, owner, extras);
        return Collections.singleton((ViewModelProvider.Factory) delegate);
      }

      /**
       * Lists the same 13 class names as getHiltViewModelMap, and must be changed together with
       * that map's keys and ids.
       */
      public Set<String> viewModelKeys() {
        List<String> list = new ArrayList<>(13);
        list.add("com.ellanex.dev.plantidentify.ui.activity.ActivityViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.browser.BrowserViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.camera.CameraViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.crop.CropViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.dialogs.delete.DeleteViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.gallery.GalleryViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.history.HistoryViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.home.HomeViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.more_result.MoreResultViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.preview.PreviewViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.result.ResultViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.scan.ScanViewModel");
        list.add("com.ellanex.dev.plantidentify.ui.splash.SplashViewModel");
        // With 13 names the last branch applies: an unmodifiable HashSet, so duplicate names would
        // collapse and any attempt to modify the set throws.
        return list.isEmpty() ? Collections.emptySet()
            : list.size() == 1 ? Collections.singleton(list.get(0))
            : Collections.unmodifiableSet(new HashSet<>(list));
      }

      @Override
      public void injectMainActivity(MainActivity arg0) {
      }

      /**
       * Each call gives a fresh builder, and each fragment component it builds has its own adapter
       * slot.
       */
      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(null);
      }

      /**
       * Fragment-level component nested in the activity component, so it reads the enclosing
       * activity and appModule directly.
       */
      public final class FragmentComponentImpl extends FragmentComponentBase {

        /**
         * Sentinel until inject(HomeFragment) first runs on this component; later injects through
         * the same component get the same adapter.
         */
        public volatile Object introPagerAdapter = new MemoizedSentinel();

        public final Fragment fragment;

        public FragmentComponentImpl(Fragment fragmentParam,
            CleanUpWorkerProvider cleanUpWorkerProvider) {
          this.fragment = fragmentParam;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          Application application = k.a.a.c.a_2.Y(appModule);
          Set<String> keys = viewModelKeys();
          ViewModelComponentBuilder builder = new ViewModelComponentBuilder(null);
          Set<ViewModelProvider.Factory> activityFactories = defaultActivityFactories();
          Fragment current = fragment;
          Application fragmentApplication = k.a.a.c.a_2.Y(appModule);
          Map map = Collections.emptyMap();
          Bundle arguments = current.getArguments();
          SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(fragmentApplication, current, arguments);
          Set fragmentFactories = Collections.singleton(delegate);
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, builder);
        }

        /**
         * Fills HomeFragment's introPagerAdapter, creating it once per fragment component under
         * double-checked locking on the slot's sentinel.
         */
        @Override
        public void inject(HomeFragment arg0) {
          Object local = introPagerAdapter;
          if (local instanceof MemoizedSentinel) {
            synchronized (local) {
              Object current = introPagerAdapter;
              if (current instanceof MemoizedSentinel) {
                Activity context = activity;
                // The adapter is given the enclosing activity, not the fragment, as its context.
                IntroPagerAdapter adapter = new IntroPagerAdapter(context);
                DoubleCheck.reentrantCheck(introPagerAdapter, adapter);
                introPagerAdapter = adapter;
                current = adapter;
              }
              local = current;
            }
          }
          // Assigned on every call, whether the adapter was just built or was already stored.
          arg0.introPagerAdapter = (IntroPagerAdapter) local;
        }

        /**
         * This and the remaining inject overloads set nothing on their fragments.
         */
        @Override
        public void inject(SplashFragment arg0) {
        }

        @Override
        public void inject(ScanDialog arg0) {
        }

        @Override
        public void inject(CameraFragment arg0) {
        }

        @Override
        public void inject(PreviewFragment arg0) {
        }

        @Override
        public void inject(DiscardDialog arg0) {
        }

        @Override
        public void inject(DeleteDialog arg0) {
        }

        @Override
        public void inject(CropFragment arg0) {
        }

        @Override
        public void inject(BrowserFragment arg0) {
        }

        @Override
        public void inject(MoreResultFragment arg0) {
        }

        @Override
        public void inject(ResultFragment arg0) {
        }

        @Override
        public void inject(HistoryFragment arg0) {
        }

        @Override
        public void inject(GalleryFragment arg0) {
        }
      }

      /**
       * Collects the fragment a new fragment component is built for; fragment() rejects null and
       * build() fails if it was never called.
       */
      public final class FragmentComponentBuilder
          implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentComponentBuilder(CleanUpWorkerProvider cleanUpWorkerProvider) {
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment, null);
        }
      }
    }

    /**
     * Same checks for the activity: activity() rejects null, and build() fails if no activity was
     * given.
     */
    public final class ActivityComponentBuilder
        implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      public Activity activity;

      public ActivityComponentBuilder(CleanUpWorkerProvider cleanUpWorkerProvider) {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(activity, null);
      }
    }
  }

  /**
   * Needs no inputs, so build() creates a new retained component directly each time.
   */
  public final class ActivityRetainedComponentBuilder
      implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    public ActivityRetainedComponentBuilder(CleanUpWorkerProvider cleanUpWorkerProvider) {
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(null);
    }
  }
}
