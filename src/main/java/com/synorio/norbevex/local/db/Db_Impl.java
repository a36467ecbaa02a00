package com.synorio.norbevex.local.db;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Db_Impl extends Db {
    // Wraps the delegate below in a RoomOpenHelper and passes it to the configuration's helper
    // factory, together with the configuration's context and database name.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS keeps a repeated run from failing, and NOT NULL makes any insert
                // with a null popups or strings value fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `localization` (`id` INTEGER NOT NULL, `popups` TEXT NOT NULL, `strings` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one identity row, overwriting any
                // earlier hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ebf949bca74f613c3684c9e2d476e60')");
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns, sized for the table's three columns.
                final HashMap<String, TableInfo.Column> _columnsLocalization = new HashMap<String, TableInfo.Column>(3);
                // The fourth argument is the primary key position: 1 marks the first and only key
                // column.
                _columnsLocalization.put("", new TableInfo.Column("", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Position 0 means this column is not part of the primary key.
                _columnsLocalization.put("popups", new TableInfo.Column("popups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalization.put("strings", new TableInfo.Column("strings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so the database must report none for
                // the tables to compare equal.
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalization = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalization = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalization = new TableInfo("", _columnsLocalization, _foreignKeysLocalization, _indicesLocalization);

                // Reads the schema of the table as it currently exists in the database
                final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
                // table_info yields one row per column, giving its name, declared type, notnull
                // flag, default value and key position.
                final Cursor _columnsCursor = _db.query("PRAGMA table_info(`localization`)");
                try {
                    // With no result columns the map stays empty, so the comparison below fails.
                    if (_columnsCursor.getColumnCount() > 0) {
                        final int _nameIndex = _columnsCursor.getColumnIndex("name");
                        final int _typeIndex = _columnsCursor.getColumnIndex("type");
                        final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
                        final int _primaryKeyIndex = _columnsCursor.getColumnIndex("");
                        final int _defaultValueIndex = _columnsCursor.getColumnIndex("");
                        while (_columnsCursor.moveToNext()) {
                            final String _name = _columnsCursor.getString(_nameIndex);
                            final String _type = _columnsCursor.getString(_typeIndex);
                            // SQLite reports notnull as an integer, so any nonzero value counts as
                            // true.
                            final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
                            final int _primaryKeyPosition = _columnsCursor.getInt(_primaryKeyIndex);
                            final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
                            // Keyed by column name so entries line up with the expected map.
                            _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, TableInfo.CREATED_FROM_DATABASE));
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released even if a read throws.
                    _columnsCursor.close();
                }

                final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
                // foreign_key_list returns one row per column of each foreign key; the columns of
                // one key share an id and are numbered by seq.
                final Cursor _foreignKeysCursor = _db.query("PRAGMA foreign_key_list(`localization`)");
                try {
                    final int _idIndex = _foreignKeysCursor.getColumnIndex("");
                    final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
                    final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
                    final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
                    final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
                    // All from/to column pairs are read once here and grouped by id in the loop
                    // below.
                    final List<TableInfo.ForeignKeyWithSequence> _mappings = TableInfo.readForeignKeyFieldMappings(_foreignKeysCursor);
                    final int _count = _foreignKeysCursor.getCount();
                    for (int _i = 0; _i < _count; _i++) {
                        _foreignKeysCursor.moveToPosition(_i);
                        // Only a key's first row (seq 0) creates an entry, so a two-column key
                        // with rows seq 0 and 1 is added once and collects both pairs whose id
                        // matches.
                        if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
                            final int _id = _foreignKeysCursor.getInt(_idIndex);
                            final ArrayList<String> _myColumns = new ArrayList<String>();
                            final ArrayList<String> _refColumns = new ArrayList<String>();
                            for (TableInfo.ForeignKeyWithSequence _mapping : _mappings) {
                                if (_mapping.mId == _id) {
                                    _myColumns.add(_mapping.mFrom);
                                    _refColumns.add(_mapping.mTo);
                                }
                            }
                            // Referenced table and the ON DELETE / ON UPDATE actions come from the
                            // key's first row.
                            _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex), _foreignKeysCursor.getString(_onDeleteIndex),
                                    _foreignKeysCursor.getString(_onUpdateIndex), _myColumns, _refColumns));
                        }
                    }
                } finally {
                    _foreignKeysCursor.close();
                }

                HashSet<TableInfo.Index> _existingIndices;
                final Cursor _indicesCursor = _db.query("PRAGMA index_list(`localization`)");
                try {
                    final int _nameIndex = _indicesCursor.getColumnIndex("name");
                    final int _originIndex = _indicesCursor.getColumnIndex("origin");
                    final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
                    // If index_list lacks any needed column, indices are recorded as null rather
                    // than as an empty set.
                    if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                        _existingIndices = null;
                    } else {
                        _existingIndices = new HashSet<TableInfo.Index>();
                        while (_indicesCursor.moveToNext()) {
                            // Rows whose origin differs from the compared literal are skipped.
                            if (!"".equals(_indicesCursor.getString(_originIndex))) {
                                continue;
                            }
                            final TableInfo.Index _index = TableInfo.readIndex(_db, _indicesCursor.getString(_nameIndex),
                                    _indicesCursor.getInt(_uniqueIndex) == 1);
                            // One unreadable index makes the whole set null and stops the loop, so
                            // a partial set is never compared.
                            if (_index == null) {
                                _existingIndices = null;
                                break;
                            }
                            _existingIndices.add(_index);
                        }
                    }
                } finally {
                    _indicesCursor.close();
                }

                final TableInfo _existingLocalization = new TableInfo("", _existingColumns, _existingForeignKeys, _existingIndices);
                // Compares the table descriptions built above from the expected and the stored
                // schema.
                if (! _infoLocalization.equals(_existingLocalization)) {
                    // On mismatch, reports failure to RoomOpenHelper with both descriptions
                    // printed so the differing column, key or index can be seen.
                    return new RoomOpenHelper.ValidationResult(false, "localization(com.synorio.norbevex.model.firebase.game.localization.LocalizationLocalModel).\n"
                            + " Expected:\n" + _infoLocalization + "\n"
                            + " Found:\n" + _existingLocalization);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "", "")).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers are told about writes to `localization`, the only table tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "localization");
    }
}
