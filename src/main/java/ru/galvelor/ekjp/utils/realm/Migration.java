/*
 * Upgrades the stored Realm schema one step at a time. Each block runs only when oldVersion is
 * below its RealmConstants value, so blocks run in file order and a database skips every block at
 * or below its own version. For example, a database at version 20 runs the nine blocks for
 * versions 21 to 29 and skips the road-section block, whose constant is 20. Later blocks change
 * classes that earlier ones create, so a new step belongs at the end with a new, larger constant.
 */
package ru.galvelor.ekjp.utils.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Schema edits go through this dynamic schema. The realm handle itself is used only for
        // the two data deletions.
        RealmSchema schema = realm.getSchema();

        //Вызов очистки
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2017_02_15) {
            // deleteAll removes every object of every class but keeps the class definitions. A
            // database below version 8 therefore goes through all later blocks with empty tables.
            realm.deleteAll();
        }

        // Добавление uuid для списка ожидаения на отправку
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2017_07_31) {
            // get returns null when the class is absent from the schema, and the step then skips
            // that class.
            RealmObjectSchema appealSending = schema.get("AppealSending");
            if (appealSending != null) {
                appealSending.addField("uuid", String.class);
            }
        }

        // Добавлены поля действия и признака необходимости номера машины для категорий
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2017_10_04) {
            // No block exists for version 11, so a database at version 10 or 11 runs the version
            // 12 block next.
            RealmObjectSchema category = schema.get("Category");
            if (category != null) {
                category.addField("actionName", String.class);
                category.addField("isNeedCarNumber", boolean.class);
            }
        }

        // Добавлены поля размер доступного пакета прикрепленных файлов и время последней попытки отправки мультимедийного файла
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2017_12_01) {
            RealmObjectSchema appealSending = schema.get("AppealSending");
            if (appealSending != null) {
                appealSending.addField("availablePackSize", long.class);
            }
            // MultimediaSending gains its retry fields in the same step as AppealSending, since
            // both are gated by version 12.
            RealmObjectSchema multimedia = schema.get("MultimediaSending");
            if (multimedia != null) {
                multimedia.addField("lastSendingTime", long.class);
                multimedia.addField("countErrorSending", int.class);
            }
        }

        // Добавлены поля, указывающие, что заявка является ручным созданием созданием
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2018_01_19) {
            RealmObjectSchema appealSending = schema.get("AppealSending");
            if (appealSending != null) {
                appealSending.addField("isManualCreating", boolean.class);
                appealSending.addField("districtNameManual", String.class);
                appealSending.addField("latitudeDistrictManual", double.class);
                appealSending.addField("longitudeDistrictManual", double.class);
                appealSending.addField("latitudeConfirm", double.class);
                appealSending.addField("longitudeConfirm", double.class);
            }
        }

        // Удалены все геозоны для района
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2018_02_28) {
            // Deletes every DistrictGeoLocation object but keeps the class and its fields.
            realm.delete("DistrictGeoLocation");
        }

        // Добавлены маршруты для района и сам объект маршрута
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2018_04_11) {
            // Дополняем объект категорий
            RealmObjectSchema schemaCategory = schema.get("Category");
            if (schemaCategory != null) {
                schemaCategory.addField("isNeedRoute", boolean.class);
            }
            // Дополняем объект заявок, объект маршрута
            RealmObjectSchema schemaAppealSending = schema.get("AppealSending");
            if (schemaAppealSending != null) {
                // This String route field is removed again by the version 22 block, which adds
                // routeId and routeStationId in its place.
                schemaAppealSending.addField("route", String.class);
            }
            // Создаем объект маршрутов
            RealmObjectSchema schemaRoute = schema.create("Route");
            schemaRoute.addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("districtId", long.class)
                    .addField("number", String.class)
                    .addField("name", String.class)
                    .addField("transporter", String.class)
                    .addField("description", String.class)
                    .addField("type", int.class);

            // Создаем объект информации по кэшированию маршрутов района
            RealmObjectSchema schemaCacheInfoDistrictRoutes = schema.create("CacheInfoDistrictRoutes");
            // One cache row per district, keyed by districtId, holding the lastUpdate time as a
            // long.
            schemaCacheInfoDistrictRoutes.addField("districtId", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("lastUpdate", long.class);
        }

        // Добавлен объект оффлайн репортов
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2018_06_25) {
            // selectedSubcategory and district link to the existing Category and District classes.
            // Both must therefore be in the schema when a database below version 16 reaches this
            // block.
            RealmObjectSchema schemaViolation = schema.create("ViolationSending");
            schemaViolation.addField("localViolationId", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("statusRaw", int.class)
                    .addField("initUdid", String.class)
                    .addField("completeUdid", String.class)
                    .addField("locationLatitude", double.class)
                    .addField("locationLongitude", double.class)
                    .addField("locationTime", long.class)
                    .addField("addressLine", String.class)
                    .addField("originalVideoPath", String.class)
                    .addField("processedVideoPath", String.class)
                    .addField("lengthVideo", long.class)
                    .addField("isNeedGenerateNewVideoFrames", boolean.class)
                    .addRealmObjectField("selectedSubcategory", schema.get("Category"))
                    .addField("carNumber", String.class)
                    .addField("descriptionViolation", String.class)
                    .addRealmObjectField("district", schema.get("District"))
                    .addField("actionPhone", String.class)
                    .addField("samlUserId", String.class)
                    .addField("claimId", long.class)
                    .addField("key", String.class)
                    .addField("lastSendingTime", long.class)
                    .addField("countErrorSending", int.class)
                    .addField("isOfflineMessaging", boolean.class);
        }

        // Добавлено поле id категории
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2018_07_31) {
            RealmObjectSchema appealSending = schema.get("AppealSending");
            if (appealSending != null) {
                // The category is stored as a plain long, not as a link to Category.
                appealSending.addField("category", long.class);
            }
        }

        // Добавлены поля для ЛОДа в синхронизируемые заявки
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2018_08_28) {
            RealmObjectSchema appealSending = schema.get("AppealSending");
            if (appealSending != null) {
                // Nine fields are added in this single step, all gated by version 18.
                appealSending.addField("lodId", long.class);
                appealSending.addField("addressLod", String.class);
                appealSending.addField("developerLod", String.class);

                appealSending.addField("dduNumber", String.class);
                appealSending.addField("dduDate", String.class);

                appealSending.addField("lastName", String.class);
                appealSending.addField("firstName", String.class);
                appealSending.addField("patronymic", String.class);

                appealSending.addField("isNeedRedefineDistrictId", boolean.class);




            }
        }

        // Добавлена таблица причин закрытия/завершения заявки
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2018_11_10) {
            RealmObjectSchema schemaReasonsClosingClaim = schema.create("ReasonsClosingClaim");
            // reasonId is an int primary key, unlike the long keys of every other class created in
            // this migration.
            schemaReasonsClosingClaim.addField("reasonId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("reasonName", String.class)
                    .addField("reasonType", int.class);
        }

        // Добавлено поле id участка дороги
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2018_12_13) {
            RealmObjectSchema appealSending = schema.get("AppealSending");
            if (appealSending != null) {
                appealSending.addField("roadSectionId", long.class);
            }
        }

        // Добавлен флаг завершения ui для оффлайн репортов
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2019_02_13) {
            // Relies on ViolationSending from the version 16 block; the null check skips the step
            // if the class is absent.
            RealmObjectSchema violationSending = schema.get("ViolationSending");
            if (violationSending != null) {
                violationSending.addField("isUiCompleted", boolean.class);
            }
        }

        // Добавлено новое API маршрутов - переименованы и добавлены таблицы
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2019_02_20) {
            RealmObjectSchema schemaCategory = schema.get("Category");
            if (schemaCategory != null) {
                schemaCategory.addField("sid", String.class);
                // Stored as a byte here, while the EcurSubCategory class created later keeps its
                // routeBitmask as an int.
                schemaCategory.addField("needRouteBitmask", byte.class);
            }
            RealmObjectSchema schemaRoute = schema.get("Route");
            if (schemaRoute != null) {
                schemaRoute.addField("uuid", String.class);
                schemaRoute.addField("routeType", String.class);
                // renameField keeps the existing values of number under routeNum, while the values
                // of description and type are dropped along with those fields.
                schemaRoute.renameField("number", "routeNum");
                schemaRoute.removeField("description");
                schemaRoute.removeField("type");
            }
            // Each station refers to its route through a plain routeId long, not through a Realm
            // link.
            RealmObjectSchema schemaRouteStations = schema.create("RouteStation");
            schemaRouteStations.addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("routeId", long.class)
                    .addField("name", String.class)
                    .addField("regionNumber", long.class);
            // Renamed only when the old class name is present; other databases pass through
            // unchanged.
            if (schema.contains("DistrictRoutesCacheInfo")) {
                schema.rename("DistrictRoutesCacheInfo", "CacheInfoDistrictRoutes");
            }
            // One cache row per route, keyed by routeId, in the same layout as the per-district
            // cache info.
            RealmObjectSchema schemaCacheInfoRouteStations = schema.create("CacheInfoRouteStations");
            schemaCacheInfoRouteStations.addField("routeId", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("lastUpdate", long.class);
            RealmObjectSchema schemaAppealSending = schema.get("AppealSending");
            if (schemaAppealSending != null) {
                schemaAppealSending.addField("routeId", long.class);
                schemaAppealSending.addField("routeStationId", long.class);
                schemaAppealSending.addField("routeCardStrelka", String.class);
                schemaAppealSending.addField("routeDateTime", String.class);
                // Removes the String route field from the version 15 block. Its values are not
                // carried into routeId or routeStationId.
                schemaAppealSending.removeField("route");
            }
        }

        // Добавлены таблицы геофенсинга
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2019_03_24) {
            RealmObjectSchema schemaStateInstitution = schema.create("StateInstitution");
            // Each institution stores a position and an int radius, plus district, category and
            // subcategory ids as plain longs.
            schemaStateInstitution.addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("address", String.class)
                    .addField("latitude", double.class)
                    .addField("longitude", double.class)
                    .addField("districtId", long.class)
                    .addField("radius", int.class)
                    .addField("categoryId", long.class)
                    .addField("subcategoryId", long.class);
            RealmObjectSchema schemaGeofenceDwell = schema.create("GeofenceDwell");
            // Keyed by geofenceId, so each geofence has at most one row holding its startDwellDate
            // as a long.
            schemaGeofenceDwell.addField("geofenceId", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("startDwellDate", long.class);
        }

        // Добавлены телефон заявителя, номер полиса и флаг необходимости полиса для категорий
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2019_04_04) {
            RealmObjectSchema schemaAppealSending = schema.get("AppealSending");
            if (schemaAppealSending != null) {
                schemaAppealSending.addField("phone", String.class);
                schemaAppealSending.addField("healthInsuranceNumber", String.class);
            }
            RealmObjectSchema schemaCategory = schema.get("Category");
            if (schemaCategory != null) {
                schemaCategory.addField("isNeedPolicy", boolean.class);
            }
        }

        // Добавлена таблица с темами обратной связи
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2019_04_08) {
            // Theme ids are long primary keys; name and description are plain strings.
            RealmObjectSchema schemaFeedbackTheme = schema.create("FeedbackTheme");
            schemaFeedbackTheme.addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("description", String.class);
        }
        // Добавлены поля ФИАС и почтового индекса
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2019_05_22) {
            RealmObjectSchema schemaAppealSending = schema.get("AppealSending");
            if (schemaAppealSending != null) {
                // The same three address fields go onto both AppealSending and ViolationSending,
                // each only when that class exists.
                schemaAppealSending.addField("fiasId", String.class);
                schemaAppealSending.addField("fiasCode", String.class);
                schemaAppealSending.addField("postalCode", String.class);
            }
            RealmObjectSchema schemaViolationSending = schema.get("ViolationSending");
            if (schemaViolationSending != null) {
                schemaViolationSending.addField("fiasId", String.class);
                schemaViolationSending.addField("fiasCode", String.class);
                schemaViolationSending.addField("postalCode", String.class);
            }
        }

        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2019_06_04) {

            RealmObjectSchema appealSending = schema.get("AppealSending");
            if (appealSending != null) {
                // captchaToken is added to both pending-send classes, each behind its own null
                // check.
                appealSending.addField("captchaToken", String.class);
            }
            RealmObjectSchema violationSending = schema.get("ViolationSending");
            if (violationSending != null) {
                violationSending.addField("captchaToken", String.class);
            }
        }

        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2019_06_20) {
            RealmObjectSchema appealSending = schema.get("AppealSending");
            if (appealSending != null) {
                // A single boolean is added to AppealSending only; ViolationSending is left as it
                // is.
                appealSending.addField("isEsiaRequired", boolean.class);
            }
        }
        if (oldVersion < RealmConstants.REALM_SCHEMA_VERSION_2023_01_9) {

            // Unlike the rename above, these creates have no existence check, so the step assumes
            // none of the three Ecur classes exists yet at version 29.
            RealmObjectSchema ecurSubCategory = schema.create("EcurSubCategory");
            ecurSubCategory.addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("isVisible", boolean.class)
                    .addField("category", String.class)
                    .addField("imageMemo", String.class)
                    .addField("routeBitmask", int.class)
                    .addField("isPhotoRequired", boolean.class)
                    .addField("isNeedVideo", boolean.class)
                    .addField("isNeedPolicy", boolean.class)
                    .addField("isOnlyEsia", boolean.class)
                    .addField("isNeedCarNumber", boolean.class);


            // EcurSubCategory has to be created before this class, and this class before
            // EcurSyntheticGroup, because each list field looks its element class up with
            // schema.get. Reordering them would pass null to addRealmListField.
            RealmObjectSchema ecurCategory = schema.create("EcurCategory");
            ecurCategory.addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("syntheticGroup", long.class)
                    .addRealmListField("includedSubcategories", schema.get("EcurSubCategory"));

            RealmObjectSchema ecurSyntheticGroup = schema.create("EcurSyntheticGroup");
            ecurSyntheticGroup.addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("businessTag", String.class)
                    .addField("imageMemo", String.class)
                    .addRealmListField("categoriesIncluded", schema.get("EcurCategory"));
        }
    }

}
