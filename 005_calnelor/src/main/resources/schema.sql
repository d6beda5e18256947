-- One table per generated controller, named as its tableName; columns are the entity fields in snake_case.

CREATE TABLE IF NOT EXISTS bizdraftkeyword (
    id BIGINT NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS bizhistorykeyword (
    id BIGINT NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS cataloguedrafttenantrel (
    id BIGINT NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS cataloguehistory (
    id BIGINT NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS cataloguehistorytenantrel (
    id BIGINT NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS dochistory (
    id BIGINT NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS bulletin (
    id BIGINT NOT NULL PRIMARY KEY,
    bulletin_subject VARCHAR(255),
    bulletin_status INT,
    create_time DATETIME,
    update_time DATETIME,
    bulletin_type INT,
    bulletin_position VARCHAR(255),
    bulletin_privilege_type INT,
    bulletin_effective_time DATETIME,
    bulletin_expire_time DATETIME,
    bulletin_content TEXT,
    bulletin_content_summary VARCHAR(255),
    create_user_id BIGINT,
    update_user_id BIGINT,
    tenant_id BIGINT
);

CREATE TABLE IF NOT EXISTS bulletinprivilege (
    id BIGINT NOT NULL PRIMARY KEY,
    bulletin_id BIGINT,
    bulletin_privilege_type INT,
    bulletin_privilege_value VARCHAR(255),
    bulletin_privilege_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS datadictitem (
    id BIGINT NOT NULL PRIMARY KEY,
    dict_code VARCHAR(255),
    dict_name VARCHAR(255),
    dict_item_code INT,
    dict_item_name VARCHAR(255),
    enabled BOOLEAN,
    created_user_id BIGINT,
    created_user VARCHAR(255),
    created_time DATETIME(3),
    updated_user_id BIGINT,
    updated_user VARCHAR(255),
    updated_time DATETIME(3)
);

CREATE TABLE IF NOT EXISTS externalmsgtemplate (
    id BIGINT NOT NULL PRIMARY KEY,
    external_msg_template_code VARCHAR(255),
    msg_template_code VARCHAR(255),
    msg_send_channel_code VARCHAR(255),
    channel_supplier_code INT,
    enabled BOOLEAN,
    created_user_id BIGINT,
    created_user VARCHAR(255),
    created_time DATETIME(3),
    updated_user_id BIGINT,
    updated_user VARCHAR(255),
    updated_time DATETIME(3)
);

CREATE TABLE IF NOT EXISTS msggroup (
    id BIGINT NOT NULL PRIMARY KEY,
    code VARCHAR(255),
    name VARCHAR(255),
    msg_type_code INT,
    send_channel_names VARCHAR(255),
    app BIGINT,
    app_name VARCHAR(255),
    enabled BOOLEAN,
    created_user_id BIGINT,
    created_user VARCHAR(255),
    created_time DATETIME(3),
    updated_user_id BIGINT,
    updated_user VARCHAR(255),
    updated_time DATETIME(3)
);

CREATE TABLE IF NOT EXISTS msggroupitem (
    id BIGINT NOT NULL PRIMARY KEY,
    msg_group_id BIGINT,
    send_channel_code INT,
    msg_template_code VARCHAR(255),
    external_msg_template_code VARCHAR(255),
    inbox_presentation_codes VARCHAR(255),
    sms_signature VARCHAR(255),
    enabled BOOLEAN,
    created_user_id BIGINT,
    created_user VARCHAR(255),
    created_time DATETIME(3),
    updated_user_id BIGINT,
    updated_user VARCHAR(255),
    updated_time DATETIME(3)
);

CREATE TABLE IF NOT EXISTS msgsendchannel (
    id BIGINT NOT NULL PRIMARY KEY,
    channel_code VARCHAR(255),
    channel_config TEXT,
    channel_status INT
);

CREATE TABLE IF NOT EXISTS msgsenddetail (
    id BIGINT NOT NULL PRIMARY KEY,
    msg_content TEXT,
    msg_subject VARCHAR(255),
    file_id BIGINT,
    email_attachments TEXT,
    create_time DATETIME,
    update_time DATETIME,
    err_code VARCHAR(255),
    err_msg VARCHAR(255),
    receiver VARCHAR(255),
    external_template_code VARCHAR(255),
    serial_no VARCHAR(255),
    send_channel INT,
    channel_supplier VARCHAR(255),
    template_code VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS msgsendrecord (
    id BIGINT NOT NULL PRIMARY KEY,
    msg_type INT,
    msg_group_id BIGINT,
    msg_group_name VARCHAR(255),
    serial_no VARCHAR(255),
    sender_app_id VARCHAR(255),
    receiver_app_id VARCHAR(255),
    receiver_tenant_id BIGINT,
    receiver_user_id BIGINT,
    receiver VARCHAR(255),
    msg_subject VARCHAR(255),
    msg_content_summary VARCHAR(255),
    url VARCHAR(255),
    inbox_presentations VARCHAR(255),
    msg_extend_param TEXT,
    send_channel INT,
    send_status INT,
    read_status INT,
    create_user_id BIGINT,
    create_user_name VARCHAR(255),
    create_time DATETIME,
    update_user_id BIGINT,
    update_user_name VARCHAR(255),
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS msgtemplate (
    id BIGINT NOT NULL PRIMARY KEY,
    app BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    subject VARCHAR(255),
    content TEXT,
    enabled BOOLEAN,
    created_user_id BIGINT,
    created_user VARCHAR(255),
    created_time DATETIME(3),
    updated_user_id BIGINT,
    updated_user VARCHAR(255),
    updated_time DATETIME(3)
);

CREATE TABLE IF NOT EXISTS goodsstock (
    id BIGINT NOT NULL PRIMARY KEY
);
