/*
 * Koin module body that declares two Single definitions: the AppDatabase built by
 * DatabaseDefinition, and the TranslationDao that DaoDefinition takes from that database.
 * Declaring only records the factories; nothing is built until the first lookup, and a DAO lookup
 * triggers the database build in turn.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import translate.all.language.translatorapp.dao.TranslationDao;
import translate.all.language.translatorapp.db.AppDatabase;

public final class DatabaseModule extends Lambda implements Function1 {
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    public DatabaseModule() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        DatabaseDefinition databaseDefinition = DatabaseDefinition.INSTANCE;
        Kind kind = Kind.Single;
        // Keyed by AppDatabase, the type DaoDefinition asks the scope for. Both beans reuse the
        // same Single kind, so each is created once and then reused.
        BeanDefinition databaseBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppDatabase.class));
        databaseBean.setDefinition(databaseDefinition);
        databaseBean.setKind(kind);
        // Options(false, false) means the bean is not created when Koin starts and may not
        // override an earlier definition of the same type.
        module.declareDefinition(databaseBean, new Options(false, false));
        DaoDefinition daoDefinition = DaoDefinition.INSTANCE;
        // The DAO is keyed by the TranslationDao interface, not by TranslationDaoImpl, so lookups
        // must ask for TranslationDao.
        BeanDefinition daoBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TranslationDao.class));
        daoBean.setDefinition(daoDefinition);
        daoBean.setKind(kind);
        module.declareDefinition(daoBean, new Options(false, false));
        // Returns Unit because the module lambda runs only for the declarations it makes on the
        // receiver.
        return Unit.INSTANCE;
    }
}
