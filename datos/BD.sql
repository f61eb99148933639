-- Tabla de anuncios recogidos: las columnas van en el orden en que recomendados() las lee con "Select *"
CREATE TABLE Vehiculos_recogidos (id LONG, marca TEXT(30), modelo TEXT(30), precio LONG, carroceria TEXT(30), potencia LONG, fecha_matriculacion DATETIME, cambio TEXT(30), kilometros LONG, combustible TEXT(30), color TEXT(30), consumo DOUBLE,
	4wd YESNO, airbag YESNO, airbag_acompañante YESNO, airbag_lateral YESNO, aire_a YESNO, cierre_cent YESNO, climatizador YESNO, direccion_asistida YESNO, elevalunas YESNO, xenon YESNO, llantas YESNO, aparcar_asis YESNO, navegador YESNO, asientos_cuero YESNO, techo_solar YESNO, abs YESNO, adap_disca YESNO, alarma YESNO, asisentos_calef YESNO, asientos_electricos YESNO, baca YESNO, bizona YESNO, bola_romolque YESNO, control_traccion YESNO, control_velocidad YESNO, esp YESNO, anti_niebla YESNO, inmobilizador YESNO, ordenador_bordo YESNO, radio YESNO, radio_cd YESNO, tunnig YESNO);
INSERT INTO Vehiculos_recogidos VALUES (181000101, 'Audi', 'A4', 14500, 'Berlina', 140, #03/01/2008#, 'Manual', 105000, 'Diesel', 'Negro', 5.6,
	false, true, false, false, true, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000102, 'Audi', 'A4', 15900, 'Berlina', 143, #03/01/2008#, 'Manual', 98000, 'Diesel', 'Gris', 5.4,
	false, true, false, false, false, false, true, false, false, false, false, false, true, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000103, 'Audi', 'A4', 17200, 'Berlina', 136, #03/01/2008#, 'Manual', 92000, 'Diesel', 'Blanco', 6.5,
	false, true, false, false, false, false, true, false, false, true, false, false, true, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000104, 'Audi', 'A4', 21000, 'Familiar', 170, #06/01/2010#, 'Automatico', 60000, 'Gasolina', 'Azul', 7.9,
	false, true, false, false, false, false, true, false, false, false, false, false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000105, 'Audi', 'A6', 22500, 'Berlina', 140, #03/01/2008#, 'Manual', 100000, 'Diesel', 'Negro', 5.8,
	false, true, false, false, false, false, true, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000106, 'Audi', 'A6', 29900, 'Familiar', 180, #09/01/2011#, 'Automatico', 45000, 'Diesel', 'Gris', 6.4,
	false, true, false, false, false, false, true, false, false, true, false, false, true, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000107, 'Fiat', '500', 8900, 'Compacto', 69, #05/01/2010#, 'Manual', 40000, 'Gasolina', 'Rojo', 5.1,
	false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000108, 'Fiat', '500', 7900, 'Compacto', 69, #02/01/2009#, 'Manual', 62000, 'Gasolina', 'Blanco', 5.1,
	false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000109, 'Fiat', '500', 10500, 'Cabrio', 100, #07/01/2012#, 'Manual', 25000, 'Gasolina', 'Negro', 6.3,
	false, true, false, false, false, false, true, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000110, 'Fiat', 'Punto', 6200, 'Compacto', 75, #11/01/2007#, 'Manual', 95000, 'Diesel', 'Gris', 4.9,
	false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000111, 'Peugeot', '307', 6900, 'Compacto', 110, #04/01/2006#, 'Manual', 130000, 'Diesel', 'Azul', 5.2,
	false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000112, 'Peugeot', '307', 7500, 'Familiar', 110, #01/01/2007#, 'Manual', 115000, 'Diesel', 'Gris', 5.5,
	false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000113, 'Peugeot', '307', 5900, 'Compacto', 90, #10/01/2005#, 'Manual', 150000, 'Gasolina', 'Rojo', 7.2,
	false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000114, 'Peugeot', '207', 8400, 'Compacto', 90, #08/01/2009#, 'Manual', 70000, 'Diesel', 'Blanco', 4.6,
	false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
INSERT INTO Vehiculos_recogidos VALUES (181000115, 'Seat', 'Leon', 11900, 'Compacto', 105, #01/01/2010#, 'Manual', 80000, 'Diesel', 'Rojo', 5.0,
	false, true, false, false, false, false, true, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
