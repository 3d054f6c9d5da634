/*
 * Koin factory that builds the Room AppDatabase, stored in the file named "demo_translator". It
 * first gets the Application from the scope and turns any failure there into
 * MissingAndroidContextException, then configures and builds the database. DatabaseModule declares
 * it as a Single, so the build runs once and DaoDefinition reuses the result.
 */
package app.di;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.app.Application;

import translate.all.language.translatorapp.db.AppDatabase;

public final class DatabaseDefinition extends Lambda implements Function2 {
    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

    public DatabaseDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        try {
            Scope scope = (Scope) receiver;
            DefinitionParameters definitionParameters = (DefinitionParameters) parameters;
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(definitionParameters, "it");
            Application application;
            try {
                Object resolved = scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
                if (resolved == null) {
                    throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
                }
                application = (Application) resolved;
            } catch (Exception exception) {
                // This also catches the IllegalStateException thrown just above. A null
                // Application and a missing definition therefore end in the same exception, which
                // asks for androidContext() in the Koin setup.
                throw new MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(application, AppDatabase.class, "demo_translator");
            // When no migration path exists between schema versions, Room drops and recreates the
            // tables instead of failing, and the stored rows are lost.
            builder.fallbackToDestructiveMigration();
            // Lets DAO calls run on the main thread without Room's thread check throwing.
            builder.allowMainThreadQueries();
            AppDatabase database = builder.build();
            Intrinsics.checkNotNullExpressionValue(database, "databaseBuilder(applicat…es()\n            .build()");
            return database;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
